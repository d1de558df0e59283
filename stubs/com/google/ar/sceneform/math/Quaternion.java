// Stand-in for Sceneform (com.google.ar.sceneform, not served), the AR scene renderer: a plain
// stand-in. The scene graph and its maths are kept, nothing is drawn, and no AR frame comes from
// the camera (ARCore does not run on this device).
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x, y, z, w = 1f;

    public Quaternion() {}

    public Quaternion(float x, float y, float z, float w) { this.x = x; this.y = y; this.z = z; this.w = w; }

    public static Quaternion identity() { return new Quaternion(); }

    /** Rotation of degrees about axis. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    public Quaternion normalized() {
        float l = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        return l == 0f ? identity() : new Quaternion(x / l, y / l, z / l, w / l);
    }

    public Quaternion inverted() { return new Quaternion(-x, -y, -z, w); }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
            a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
            a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
            a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
            a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion r = multiply(multiply(q, new Quaternion(v.x, v.y, v.z, 0f)), q.inverted());
        return new Vector3(r.x, r.y, r.z);
    }

    /** The shortest rotation that turns from into to. */
    public static Quaternion rotationBetweenVectors(Vector3 from, Vector3 to) {
        Vector3 a = from.normalized(), b = to.normalized();
        Vector3 c = Vector3.cross(a, b);
        return new Quaternion(c.x, c.y, c.z, 1f + Vector3.dot(a, b)).normalized();
    }

    public static Quaternion slerp(Quaternion a, Quaternion b, float t) {
        float dot = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w;
        if (dot < 0) { b = new Quaternion(-b.x, -b.y, -b.z, -b.w); dot = -dot; }
        if (dot > 0.9995f) {
            return new Quaternion(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t, a.w + (b.w - a.w) * t).normalized();
        }
        double theta = Math.acos(dot), sin = Math.sin(theta);
        float wa = (float) (Math.sin((1 - t) * theta) / sin), wb = (float) (Math.sin(t * theta) / sin);
        return new Quaternion(a.x * wa + b.x * wb, a.y * wa + b.y * wb, a.z * wa + b.z * wb, a.w * wa + b.w * wb);
    }
}
