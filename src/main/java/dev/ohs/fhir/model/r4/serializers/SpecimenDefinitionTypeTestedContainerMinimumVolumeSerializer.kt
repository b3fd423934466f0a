/*
 * Converts SpecimenDefinition.TypeTested.Container.MinimumVolume to and from
 * SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate, so the surrogate's generated
 * serializer encodes and decodes the fields and this object only swaps types at each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.surrogates.SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer : KSerializer<SpecimenDefinition.TypeTested.Container.MinimumVolume> {
  /**
   * Created once on first use; later calls to descriptor, deserialize and serialize reuse it.
   */
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate> by lazy {
    SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the surrogate's structure under the serial name MinimumVolume.
    SerialDescriptor("MinimumVolume", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Container.MinimumVolume {
    // An error while decoding the surrogate propagates before toModel is reached.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Container.MinimumVolume) {
    val surrogate = SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
