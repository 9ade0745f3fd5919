package id.karaoke.singing.data.entities;

import java.io.Serializable;

/**
 * A clip kept on the device to upload later.
 */
public class Draft implements Serializable {
    public int id;
    public String videoPath;
    public String previewPath;
    public String description;
    public int songId;
}
