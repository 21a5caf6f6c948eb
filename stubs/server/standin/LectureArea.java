package standin;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, the expert lecture room (YchzHttpWrapper's sysClassroom endpoint): the
 * lectures given under "classrooms" in the data file, each {title, thumbnail, video, updateTime,
 * breedsId}.
 */
public class LectureArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.route(APP + "diagnose/api/fish/sysClassroom/all", call -> Reply.ok(DiagnosisArea.list(server, "classrooms")));
    }
}
