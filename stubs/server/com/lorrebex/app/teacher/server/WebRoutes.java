package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for video, web pages and sharing (issue #18). */
final class WebRoutes {
    private WebRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
