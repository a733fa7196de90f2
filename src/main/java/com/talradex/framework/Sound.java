/*
 * A short effect played at a volume; its single method lets lambdas implement it.
 */
package com.talradex.framework;

public interface Sound {
    void play(float volume);
}
