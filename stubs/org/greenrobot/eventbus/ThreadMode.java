// Stand-in for EventBus ThreadMode: where a subscriber method runs.
package org.greenrobot.eventbus;

public enum ThreadMode { MAIN }
