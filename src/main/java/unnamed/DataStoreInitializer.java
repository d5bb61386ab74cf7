/*
 * Lazily produces a data store. Variant 0 resolves the store file and registers its canonical path
 * in a shared set, so a second store on the same file fails. It then builds a DataStoreHandle
 * around storage made by the factory. Any other variant returns the store held by the factory's
 * handle value. Checked exceptions, such as the IOException that getCanonicalFile can throw, are
 * rethrown unchecked.
 */
package unnamed;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

import java.io.File;
import java.util.Set;

public final class DataStoreInitializer implements ValueProducer {
    public final int variant;
    public final SettingsStore factory;

    public DataStoreInitializer(SettingsStore dataStoreFactory, int i) {
        this.variant = i;
        this.factory = dataStoreFactory;
    }

    @Override
    public final Object invoke() {
        try {
            if (this.variant != 0) {
                return ((DataStoreHandle) this.factory.handle.getValue()).store;
            }
            CameraCacheStore serializerInfo = this.factory.cacheStore;
            File file = (File) serializerInfo.fileProducer.invoke();
            // Canonicalising first means two paths naming the same file, for example "a/../b.pb"
            // and "b.pb", map to one key in the active set.
            File absoluteFile = file.getCanonicalFile();
            // only one active data store per file
            synchronized (CameraCacheStore.activeFilesLock) {
                String path = absoluteFile.getAbsolutePath();
                Set set = CameraCacheStore.activeFiles;
                if (set.contains(path)) {
                    throw new IllegalStateException((("There are multiple DataStores active for the same file: " + path) + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                }
                path.getClass();
                // The path stays registered after this method returns, so a later call for the
                // same file throws for as long as the path remains in the set.
                set.add(path);
            }
            // reads the default preferences; the value itself is not used
            UserPreferences defaultPreferences = PreferenceDefaults.defaultInstance;
            GuardedCounter guardedCounter =
                    (GuardedCounter) serializerInfo.storageFactory.invoke(absoluteFile);
            QuirkTaskDispatcher fileTask = new QuirkTaskDispatcher(14, absoluteFile);
            return new DataStoreHandle(absoluteFile, guardedCounter, fileTask);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
