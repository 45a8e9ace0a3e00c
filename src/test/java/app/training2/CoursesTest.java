/*
 * Follows a chain-2 member from the More tab's Courses menu item through the course list, one
 * course's details, a lesson's video and a PDF file of the course. The chain record is first
 * written into the private files of both applications the test can meet, because the view models'
 * factory may hold an application other than the current one. Each screen is reached by clicking a
 * row, idling the main looper, and waiting with StandIn.await until its data has loaded.
 */
package app.training2;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.CourseAboutFragment;
import app.course2.CourseContentFragment;
import app.models.time.CacheFileName;
import coursedetails.CourseDetailsFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity;
import hammer.system.onsport.screens.pdfView.PdfViewFragment;
import hammer.system.onsport.widgets.ActionCard;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * A member of chain 2 opens the online courses from the More tab's menu: the courses of the
     * chain's online gym, a course's details with its name, description, authors and lessons, a
     * lesson's video, and a PDF file of the course opened in the PDF screen.
     */
    @Test
    public void aMemberOpensTheOnlineCoursesACourseAndALesson() throws IOException {
        MemberSession.signIn("c-3001");
        // The view models' factory keeps the first test's application, whose files the screen reads.
        Application factoryApp = new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory
                .getInstance(RuntimeEnvironment.getApplication())).get(TrainingViewModel.class).getApplication();
        for (Application app : List.of(RuntimeEnvironment.getApplication(), factoryApp)) {
            // MODE_PRIVATE replaces any earlier chain file; the record names chain code 2, whose
            // online courses are expected below.
            try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
                out.write("{\"code\":2,\"name\":\"Gym Chain South\"}".getBytes(StandardCharsets.UTF_8));
            }
        }
        PortalActivity portal = MemberSession.portal();
        MemberSession.tab(portal, R.id.navigation_more);
        // The More tab must have put its Courses item into the activity's options menu before it
        // is clicked.
        assertEquals("Courses", shadowOf(portal).getOptionsMenu().findItem(R.id.action_courses).getTitle().toString());
        shadowOf(portal).clickMenuItem(R.id.action_courses);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        TrainingFragment courses = (TrainingFragment) MemberSession.shown(host);

        RecyclerView list = courses.binding.recyclerView;
        StandIn.await(() -> !rows(list).isEmpty());
        List<String> names = new ArrayList<>();
        // Titles are gathered in row order, so the assertion checks the order as well as the
        // names.
        rows(list).forEach(row -> names.add(text(row, R.id.tvTitle)));
        assertEquals(List.of("Yoga at home", "Breathing basics"), names);

        rowWith(list, R.id.tvTitle, "Yoga at home").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CourseDetailsFragment details = (CourseDetailsFragment) MemberSession.shown(host);
        // The details screen is only checked once the course is marked as the member's;
        // Boolean.TRUE.equals treats a null flag as not yet loaded.
        StandIn.await(() -> Boolean.TRUE.equals(details.viewModel.trainingInfo.getValue().isMyCourse()));
        assertEquals("South Online", details.viewModel.gym.getValue().getName());
        // The about page is the details screen's first child fragment, and the content page its
        // second.
        CourseAboutFragment about = (CourseAboutFragment) details.getChildFragmentManager().getFragments().get(0);
        assertEquals("Yoga at home", about.binding.nameText.getText().toString());
        assertEquals("A home practice built up lesson by lesson.", about.binding.descriptionText.getText().toString().trim());
        RecyclerView authors = about.binding.authorsList;
        // The first row of the authors list is an ActionCard whose description holds the author's
        // name.
        assertEquals("Sokolov Ivan", ((ActionCard) rows(authors).get(0)).getDescriptionText());

        // The content segment lists the course's lessons and files by group.
        details.binding.tabLayout.getTabAt(1).select();
        // Idling lets the tab change attach the content fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CourseContentFragment content = (CourseContentFragment) details.getChildFragmentManager().getFragments().get(1);
        RecyclerView lessons = content.binding.recyclerView;
        StandIn.await(() -> rows(lessons).size() == 3);
        // Section headers sit at rows 0 and 2, with a lesson title between them.
        assertEquals("Week 1", text(rows(lessons).get(0), R.id.tvSectionName));
        assertEquals("Standing poses", text(rows(lessons).get(1), R.id.tvTitle));
        assertEquals("Materials", text(rows(lessons).get(2), R.id.tvSectionName));

        // Cleared so that MemberSession.next finds the lesson's activity and no earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rowWith(lessons, R.id.tvTitle, "Sun salutation").performClick();
        CourseContentActivity lesson = MemberSession.next(host, CourseContentActivity.class);
        StandIn.await(() -> lesson.viewModel.courseContent.getValue() != null);
        // The lesson's content, once loaded, carries the video's URL.
        assertEquals("https://video.example/yoga-at-home/sun-salutation.mp4", lesson.viewModel.courseContent.getValue().getUrl());
        assertEquals("Video", ((android.widget.TextView) lesson.findViewById(R.id.toolbarTitle)).getText().toString());
        // The subtitle names the section the lesson belongs to.
        assertTrue(lesson.binding.subtitleText.getText().toString().contains("Week 1"));

        // The course's PDF file opens in the PDF screen, which loads it from the stand-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rowWith(lessons, R.id.tvTitle, "Practice plan").performClick();
        CourseContentActivity file = MemberSession.next(host, CourseContentActivity.class);
        // The file's content activity starts one more activity, the host showing the PDF screen,
        // so the test waits for it before following it.
        StandIn.await(() -> shadowOf(file).peekNextStartedActivity() != null);
        PdfViewFragment pdf = (PdfViewFragment) MemberSession.shown(MemberSession.next(file, HostActivity.class));
        assertTrue(pdf.requireArguments().getString("pdfUrl").endsWith("/files/plan.pdf"));
        StandIn.await(() -> pdf.getFile() != null);
        // ISO-8859-1 maps each byte to one character, so binary data decodes without loss and the
        // first four bytes can be compared with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.getFile().toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
