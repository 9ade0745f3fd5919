/*
 * A clip section, id and name, as listClipSections pages them.
 */
package id.karaoke.singing.data.models;

public class ClipSection {
    public int id;
    public String name;
}
