package com.garriza.healthSDK.util2;

import java.util.ArrayList;
import java.util.List;

public class ResultGroup {
    public String title;
    public String value;
    public String unit;
    public int level=0;
    public List<Item> items = new ArrayList<Item>();
    public boolean selected=false;
    /** Used as a photo album: its folder and the picture shown for it. */
    public String dirPath;
    public String coverPath;
}
