package app.medicalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordAlreadyScore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Scoring a visit (J57) against the backend stand-in: the score the patient submits is the one the
 * record's assessment shows afterwards; a visit not yet scored reports the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalRecordScoreJobTest {

    /** What the presenters hand the screen. */
    static class Screen implements ScoreView, MedicalRecordScoreView {
        boolean submitted;
        String error;
        MedicalRecordAlreadyScore score;
        int loading;

        @Override public void showSubmitted() { submitted = true; }
        @Override public void showError(String status, String msg) { error = status + " " + msg; }
        @Override public void onScoreLoaded(MedicalRecordAlreadyScore s) { score = s; }
        @Override public void showLoadingDialog() { loading++; }
        @Override public void showLoadingDialog(String message) { loading++; }
        @Override public void dismissLoadingDialog() { loading--; }
        @Override public void updateLoading(String text) { }
        @Override public void showErrorMsg(String msg) { error = msg; }
    }

    Screen screen = new Screen();

    @Before
    public void setUp() {
        BackendServer.shared();
    }

    @Test
    public void submittedScoreIsTheRecordsAssessment() throws Exception {
        ScorePresenter submit = new ScorePresenter();
        submit.attachView(screen);
        submit.submitScore(RuntimeEnvironment.getApplication(), "D01", "P1001", "X7", 4.5f, 5f, "耐心细致");
        StartApp.settle();
        assertTrue(screen.submitted);

        MedicalRecordScorePresenter read = new MedicalRecordScorePresenter();
        read.attachView(screen);
        read.loadAssessment(RuntimeEnvironment.getApplication(), "P1001", "X7");
        StartApp.settle();
        assertEquals(4.5f, screen.score.pjFwtd, 0f);
        assertEquals("耐心细致", screen.score.pjnr);
        assertEquals(0, screen.loading);
    }

    @Test
    public void unscoredVisitShowsTheServersMessage() throws Exception {
        MedicalRecordScorePresenter read = new MedicalRecordScorePresenter();
        read.attachView(screen);
        read.loadAssessment(RuntimeEnvironment.getApplication(), "P1001", "X8");
        StartApp.settle();
        assertEquals(null, screen.score);
        assertEquals("1 暂无评价", screen.error);
    }
}
