/*
 * Produces camera information from the owner's data pair, with kind choosing the result. Kind 0
 * returns a set of wrapped info objects, one for each physical camera of the target; kind 1
 * returns a description of the target data; any other kind returns a new CameraInfoBuilder.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraInfoProvider implements ValueProducer
{
    public final int kind;
    public final CameraInfoHolder owner;

    public CameraInfoProvider(CameraInfoHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final DataSourcePair pair = owner.pair;
                final Iterable iterable = (Iterable)(Set)((CameraProperties)pair.target).physicalCameraIds.getValue();
                // A LinkedHashSet keeps the physical ids in iteration order and drops any wrappers
                // that compare equal.
                final Collection collection = new LinkedHashSet<>();
                for (final CameraId cameraId : (Iterable<CameraId>)iterable) {
                    final String value = cameraId.value;
                    final Placeholder first = new Placeholder(value, 0);
                    final CameraProperties target = (CameraProperties)pair.target;
                    // Membership is checked against a fresh read of physicalCameraIds; an id
                    // missing from it aborts the whole result with an IllegalStateException naming
                    // the prefixed id and the target.
                    if (!((Set)target.physicalCameraIds.getValue()).contains(cameraId)) {
                        throw new IllegalStateException((CameraId.withPrefix(value) + " is not a valid physical camera on " + target).toString());
                    }
                    final CameraInfoData data = target.metadataSource.forCamera(value);
                    collection.add(new CameraInfoWrapper(new DataSourcePair(first, data)));
                }
                return collection;
            }
            case 1: {
                final CameraInfoData target2 = owner.pair.target;
                return CameraInfoDataCompanion.describe(target2);
            }
            default: {
                final DataSourcePair pair3 = owner.pair;
                final CameraInfoBuilder builder = new CameraInfoBuilder();
                final String cameraId = pair3.source.cameraId;
                return builder;
            }
        }
    }
}
