/*
 * Serializes Specimen.Collection.FastingStatus by mapping it to its surrogate for writing and back
 * with toModel after reading, with encoding left to the generated surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.surrogates.SpecimenCollectionFastingStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenCollectionFastingStatusSerializer : KSerializer<Specimen.Collection.FastingStatus> {
  /**
   * Resolved lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<SpecimenCollectionFastingStatusSurrogate> by lazy { SpecimenCollectionFastingStatusSurrogate.serializer() }

  /**
   * The serial name is "FastingStatus", and the layout comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("FastingStatus", surrogateSerializer.descriptor) }

  /**
   * The surrogate is fully decoded before the model value is built.
   */
  override fun deserialize(decoder: Decoder): Specimen.Collection.FastingStatus = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Collection.FastingStatus) {
    // Works with any encoder, because no JSON-specific step runs here.
    surrogateSerializer.serialize(encoder, SpecimenCollectionFastingStatusSurrogate.fromModel(value))
  }
}
