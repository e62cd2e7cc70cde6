package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class FontBean implements Serializable {


}
