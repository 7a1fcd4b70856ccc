package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for teacher review and onboarding (issue #15). */
final class ReviewRoutes {
    private ReviewRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
