/*
 * Converts Specimen.Collection.FastingStatus to and from SpecimenCollectionFastingStatusSurrogate,
 * so the surrogate's generated serializer does the format work and this object only swaps types at
 * each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.surrogates.SpecimenCollectionFastingStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenCollectionFastingStatusSerializer : KSerializer<Specimen.Collection.FastingStatus> {
  /**
   * Initialized once on first access; descriptor, deserialize and serialize all go through this
   * same instance.
   */
  internal val surrogateSerializer: KSerializer<SpecimenCollectionFastingStatusSurrogate> by lazy {
    SpecimenCollectionFastingStatusSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("FastingStatus", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Specimen.Collection.FastingStatus {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Specimen.Collection.FastingStatus) {
    // fromModel turns the model into the surrogate shape that the serializer below expects.
    val surrogate = SpecimenCollectionFastingStatusSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
