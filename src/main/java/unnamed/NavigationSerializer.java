/*
 * Builds the polymorphic serializer for the Destination hierarchy by pairing each subclass with
 * the serializer that writes it, then wrapping both lists in a SealedClassSerializer. Singleton
 * destinations use an ObjectSerializer carrying a fully qualified serial name, while destinations
 * with their own data use a dedicated serializer INSTANCE. The subclass array and the serializer
 * array are parallel: position i of one must describe the same type as position i of the other,
 * and both hold 26 entries. Adding or removing a destination means editing both arrays at the same
 * index.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NavigationSerializer {
   /**
    * Holds no state; the serializer method does all the work.
    */
   public static final NavigationSerializer INSTANCE = new NavigationSerializer();

   /**
    * Builds fresh arrays and a new SealedClassSerializer on every call; nothing is cached here, so
    * callers that need it repeatedly can keep the result.
    */
   public final KSerializer serializer() {
      // Base class of the hierarchy; each entry in subclasses is listed as one of its subtypes.
      ClassReference baseClass = Reflection.getOrCreateKotlinClass(Destination.class);
      // Order here fixes the pairing with subSerializers, e.g. entry 11 is ThemeDestination and
      // pairs with ThemeDestinationSerializer.INSTANCE at index 11.
      KClass[] subclasses = new KClass[]{
         Reflection.getOrCreateKotlinClass(AboutDestination.class),
         Reflection.getOrCreateKotlinClass(CommonIssuesDestination.class),
         Reflection.getOrCreateKotlinClass(DeveloperToolsDestination.class),
         Reflection.getOrCreateKotlinClass(DiagnosticInformationDestination.class),
         Reflection.getOrCreateKotlinClass(LibraryDestination.class),
         Reflection.getOrCreateKotlinClass(MemberAccountDestination.class),
         Reflection.getOrCreateKotlinClass(MemberLoginDestination.class),
         Reflection.getOrCreateKotlinClass(MemberPaymentResultDestination.class),
         Reflection.getOrCreateKotlinClass(MembershipDestination.class),
         Reflection.getOrCreateKotlinClass(OpenSourceLicensesDestination.class),
         Reflection.getOrCreateKotlinClass(SettingsDestination.class),
         Reflection.getOrCreateKotlinClass(ThemeDestination.class),
         Reflection.getOrCreateKotlinClass(ToolsDestination.class),
         Reflection.getOrCreateKotlinClass(TrashDestination.class),
         Reflection.getOrCreateKotlinClass(TrashDetailDestination.class),
         Reflection.getOrCreateKotlinClass(VideoPlayerDestination.class),
         Reflection.getOrCreateKotlinClass(VideoManageDestination.class),
         Reflection.getOrCreateKotlinClass(VideoMergeDestination.class),
         Reflection.getOrCreateKotlinClass(VideoMergeSelectionDestination.class),
         Reflection.getOrCreateKotlinClass(VideoMergeResultDestination.class),
         Reflection.getOrCreateKotlinClass(VideoListItem.class),
         Reflection.getOrCreateKotlinClass(ChannelEvent.class),
         Reflection.getOrCreateKotlinClass(VoiceChangerListDestination.class),
         Reflection.getOrCreateKotlinClass(VoiceChangerPreviewDestination.class),
         Reflection.getOrCreateKotlinClass(VoiceChangerDestination.class),
         Reflection.getOrCreateKotlinClass(WifiTransferDestination.class)
      };
      // ObjectSerializer entries take the destination's INSTANCE with no annotations; the string
      // is the serial name recorded for that singleton, so changing it changes how that
      // destination is encoded.
      KSerializer[] subSerializers = new KSerializer[]{
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.AboutDestination", AboutDestination.INSTANCE, new Annotation[0]),
         CommonIssuesDestinationSerializer.INSTANCE,
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.DeveloperToolsDestination", DeveloperToolsDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.DiagnosticInformationDestination", DiagnosticInformationDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.LibraryDestination", LibraryDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.MemberAccountDestination", MemberAccountDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.MemberLoginDestination", MemberLoginDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.MemberPaymentResultDestination", MemberPaymentResultDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.MembershipDestination", MembershipDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.OpenSourceLicensesDestination", OpenSourceLicensesDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.SettingsDestination", SettingsDestination.INSTANCE, new Annotation[0]),
         ThemeDestinationSerializer.INSTANCE,
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.ToolsDestination", ToolsDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.TrashDestination", TrashDestination.INSTANCE, new Annotation[0]),
         TrashDetailDestinationSerializer.INSTANCE,
         VideoPlayerDestinationSerializer.INSTANCE,
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.VideoManageDestination", VideoManageDestination.INSTANCE, new Annotation[0]),
         VideoMergeDestinationSerializer.INSTANCE,
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.VideoMergeSelectionDestination", VideoMergeSelectionDestination.INSTANCE, new Annotation[0]),
         VideoMergeResultDestinationSerializer.INSTANCE,
         VideoListItemSerializer.INSTANCE,
         ChannelEventSerializer.INSTANCE,
         VoiceChangerListDestinationSerializer.INSTANCE,
         VoiceChangerPreviewDestinationSerializer.INSTANCE,
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.VoiceChangerDestination", VoiceChangerDestination.INSTANCE, new Annotation[0]),
         new ObjectSerializer("com.zenratia.irecordscreen.navigation.WifiTransferDestination", WifiTransferDestination.INSTANCE, new Annotation[0])
      };
      // The trailing empty array gives the sealed serializer no class annotations.
      return new SealedClassSerializer(baseClass, subclasses, subSerializers, new Annotation[0]);
   }
}
