// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void m_85836_() {
        poses.push(new Pose(poses.peek().pose));
    }

    // The transforms leave the pose as it is: nothing here reaches a screen.
    public void m_85837_(double x, double y, double z) {
    }

    public void m_85845_(Quaternion rotation) {
    }

    public void m_85841_(float x, float y, float z) {
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    public void m_85849_() {
        poses.pop();
    }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() {
            return pose;
        }
    }
}
