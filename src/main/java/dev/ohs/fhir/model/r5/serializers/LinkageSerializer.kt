/*
 * Delegates Linkage to LinkageSurrogate's generated serializer. The model is converted to the
 * surrogate before writing, and the decoded surrogate is turned back into the model after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Linkage
import dev.ohs.fhir.model.r5.surrogates.LinkageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LinkageSerializer : KSerializer<Linkage> {
  internal val surrogateSerializer by lazy { LinkageSurrogate.serializer() }

  /**
   * Wrapping the surrogate descriptor under "Linkage" keeps its elements but gives the model its
   * own serial name.
   */
  override val descriptor by lazy { SerialDescriptor("Linkage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Linkage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Linkage) {
    surrogateSerializer.serialize(encoder, LinkageSurrogate.fromModel(value))
  }
}
