/*
 * Holds the dependency object a recorder uses; the nested Builder declares nothing.
 */
package com.garlerix.screen.record.recorder.model;

import com.garlerix.screen.record.recorder.depend.IScrRecorderDepend;

public class ScrRecorderConfig {
    public IScrRecorderDepend depend;//依赖对象


    public static class Builder{
    }


}
