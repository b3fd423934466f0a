/*
 * Serializes Specimen.Collection.Collected through SpecimenCollectionCollectedSurrogate. Going
 * out, it calls fromModel and then the surrogate serializer; coming in, it runs the surrogate
 * serializer and then toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.surrogates.SpecimenCollectionCollectedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenCollectionCollectedSerializer : KSerializer<Specimen.Collection.Collected> {
  /**
   * Created lazily and marked internal, so other code in the same module can reach the surrogate
   * serializer directly.
   */
  internal val surrogateSerializer by lazy { SpecimenCollectionCollectedSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Collected", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Specimen.Collection.Collected =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Collection.Collected) {
    surrogateSerializer.serialize(encoder, SpecimenCollectionCollectedSurrogate.fromModel(value))
  }
}
