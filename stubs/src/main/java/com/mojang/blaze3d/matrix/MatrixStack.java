// Stand-in for the game's MatrixStack: a stack of 2D translate-and-scale transforms.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

public class MatrixStack {
    private final Deque<double[]> stack = new ArrayDeque<>();
    /** Translation x, y and scale x, y of the top of the stack. */
    private double[] top = {0, 0, 1, 1};

    public void func_227860_a_() {
        stack.push(top.clone());
    }

    public void func_227865_b_() {
        top = stack.pop();
    }

    public void func_227861_a_(double x, double y, double z) {
        top[0] += x * top[2];
        top[1] += y * top[3];
    }

    public void func_227862_a_(float x, float y, float z) {
        top[2] *= x;
        top[3] *= y;
    }

    public double screenX(double x) {
        return top[0] + x * top[2];
    }

    public double screenY(double y) {
        return top[1] + y * top[3];
    }
}
