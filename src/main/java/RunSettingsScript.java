/*
 * Creates the settings of a build in a directory, runs the settings script class on them, and
 * prints what the script left there. main makes the first argument an absolute directory, builds a
 * throwaway project there and passes both to runScript. runScript puts a child service registry
 * with its own dependency resolution management over the project's build services. It creates the
 * settings from that registry, and only then runs the script.
 */
import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.CollectionCallbackActionDecorator;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.artifacts.DependencyManagementServices;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.api.model.ObjectFactory;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.code.UserCodeApplicationContext;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.management.DefaultDependencyResolutionManagement;
import org.gradle.internal.management.DependencyResolutionManagementInternal;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part for the compiled settings script with Gradle's own classes: creates the
// settings of a build in the given directory, runs the script on them and prints what they hold.
public final class RunSettingsScript {

    public static void main(String[] args) {
        // The first argument is required; making it absolute keeps the project directories printed
        // below independent of the working directory.
        File dir = new File(args[0]).getAbsoluteFile();
        SettingsInternal settings = runScript(ProjectBuilder.builder().withProjectDir(dir).build(), dir);
        System.out.println("root project: " + settings.getRootProject().getName() + " (" + settings.getRootProject().getProjectDir() + ")");
        // Prints every descriptor in the registry, the root included, each with its path and
        // directory.
        for (ProjectDescriptor descriptor : settings.getProjectRegistry().getAllProjects()) {
            System.out.println("project " + descriptor.getPath() + " " + descriptor.getProjectDir());
        }
        System.out.println("repositories mode: " + settings.getDependencyResolutionManagement().getRepositoriesMode().get());
        for (ArtifactRepository repository : settings.getDependencyResolutionManagement().getRepositories()) {
            System.out.println("repository " + repository.getName() + " " + ((UrlArtifactRepository) repository).getUrl());
        }
    }

    // The settings of the build that the project belongs to, once the script has run on them.
    static SettingsInternal runScript(Project project, File dir) {
        GradleInternal gradle = (GradleInternal) project.getGradle();
        ServiceRegistry buildServices = gradle.getServices();
        InstantiatorFactory instantiatorFactory = buildServices.get(InstantiatorFactory.class);
        // The build's own dependency resolution management is final by now: the settings get a fresh one.
        DefaultServiceRegistry services = new DefaultServiceRegistry(buildServices);
        // Because this instance sits in the child registry, it is found before any parent entry
        // when DependencyResolutionManagementInternal is looked up through services.
        services.add(DependencyResolutionManagementInternal.class, instantiatorFactory.decorateLenient(buildServices).newInstance(
                DefaultDependencyResolutionManagement.class, buildServices.get(UserCodeApplicationContext.class),
                buildServices.get(DependencyManagementServices.class), buildServices.get(ObjectFactory.class),
                buildServices.get(CollectionCallbackActionDecorator.class)));
        TextResourceScriptSource scriptSource = new TextResourceScriptSource(new StringTextResource("settings.gradle", ""));
        // The settings are created from services rather than buildServices, so they pick up the
        // replacement above; the build's start parameter and class loader scope are reused as they
        // are.
        SettingsInternal settings = new SettingsFactory(instantiatorFactory.decorateLenient(services), services,
                buildServices.get(ScriptHandlerFactory.class)).createSettings(gradle, dir, scriptSource,
                buildServices.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope()).getSettings();
        // The script needs its source and then its target before run: init binds it to these
        // settings and their services, so its statements change these settings.
        settings_7d37g7mk1cf7sgtx4ut8gl7eu script = new settings_7d37g7mk1cf7sgtx4ut8gl7eu();
        script.setScriptSource(scriptSource);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }
}
