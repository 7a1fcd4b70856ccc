package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for lesson comments, homework, test papers and teaching plans (issue #14). */
final class LessonRoutes {
    private LessonRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
