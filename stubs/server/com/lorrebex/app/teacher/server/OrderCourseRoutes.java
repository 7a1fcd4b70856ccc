package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for orders and courses (issue #13). */
final class OrderCourseRoutes {
    private OrderCourseRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
