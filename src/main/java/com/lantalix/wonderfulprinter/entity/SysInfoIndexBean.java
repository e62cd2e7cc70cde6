package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class SysInfoIndexBean implements Serializable {


}
