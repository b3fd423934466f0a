/*
 * Converts Specimen.Collection.Collected to its surrogate and back, with the surrogate's generated
 * serializer reading and writing every field.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.surrogates.SpecimenCollectionCollectedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenCollectionCollectedSerializer : KSerializer<Specimen.Collection.Collected> {
  /**
   * Created the first time it is accessed.
   */
  internal val surrogateSerializer: KSerializer<SpecimenCollectionCollectedSurrogate> by lazy { SpecimenCollectionCollectedSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the serial name "Collected".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Collected", surrogateSerializer.descriptor) }

  /**
   * Decodes SpecimenCollectionCollectedSurrogate, then maps it with toModel.
   */
  override fun deserialize(decoder: Decoder): Specimen.Collection.Collected = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Collection.Collected) {
    // Maps to the surrogate first, then encodes.
    surrogateSerializer.serialize(encoder, SpecimenCollectionCollectedSurrogate.fromModel(value))
  }
}
