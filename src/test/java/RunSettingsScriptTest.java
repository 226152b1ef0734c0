/*
 * Checks what the settings script leaves in the settings that runScript returns, using a fresh
 * temporary directory for each test. It covers the repositories and their order, the repositories
 * mode, the root project's name, an included project, and the refusal of repositories declared by
 * a project.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.List;

import org.gradle.api.InvalidUserCodeException;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ArtifactRepositoryContainer;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.initialization.resolve.DependencyResolutionManagement;
import org.gradle.api.initialization.resolve.RepositoriesMode;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.artifacts.dsl.DefaultRepositoryHandler;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.management.DependencyResolutionManagementInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunSettingsScriptTest {

    @TempDir
    File dir;

    private Project project;
    private SettingsInternal settings;

    @BeforeEach
    void runScript() {
        // The project and the settings share the temporary directory, so the paths asserted below
        // are relative to it.
        project = ProjectBuilder.builder().withProjectDir(dir).build();
        settings = RunSettingsScript.runScript(project, dir);
    }

    @Test
    void resolvesFromGoogleThenMavenCentralOnlyAndFailsOnProjectRepositories() {
        DependencyResolutionManagement management = settings.getDependencyResolutionManagement();
        assertEquals(RepositoriesMode.FAIL_ON_PROJECT_REPOS, management.getRepositoriesMode().get());
        // List equality fixes both count and order: Google first, Maven Central second, and
        // nothing else.
        assertEquals(List.of(
                        DefaultRepositoryHandler.GOOGLE_REPO_NAME + " " + DefaultRepositoryHandler.GOOGLE_URL,
                        ArtifactRepositoryContainer.DEFAULT_MAVEN_CENTRAL_REPO_NAME + " " + ArtifactRepositoryContainer.MAVEN_CENTRAL_URL),
                management.getRepositories().stream()
                        .map(repository -> repository.getName() + " " + ((UrlArtifactRepository) repository).getUrl())
                        .toList());
    }

    @Test
    void namesTheRootProject() {
        // The script sets this name; the temporary directory's own name would differ.
        assertEquals("QTAFINAL", settings.getRootProject().getName());
    }

    @Test
    void includesAppUnderTheSettingsDirectory() {
        // The path :app resolves to a directory named app directly under the settings directory.
        assertEquals(new File(dir, "app"), settings.project(":app").getProjectDir());
    }

    @Test
    void refusesARepositoryDeclaredByAProject() {
        ((DependencyResolutionManagementInternal) settings.getDependencyResolutionManagement())
                .configureProject((ProjectInternal) project);
        // Attaching the project to the settings' management lets FAIL_ON_PROJECT_REPOS apply to
        // it, so adding any repository on the project, here Maven Central, throws.
        assertThrows(InvalidUserCodeException.class, () -> project.getRepositories().mavenCentral());
    }
}
