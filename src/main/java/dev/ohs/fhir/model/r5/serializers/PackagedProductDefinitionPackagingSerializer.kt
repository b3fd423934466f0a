/*
 * Maps PackagedProductDefinition.Packaging to and from
 * PackagedProductDefinitionPackagingSurrogate, whose generated serializer handles all reading and
 * writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.surrogates.PackagedProductDefinitionPackagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionPackagingSerializer : KSerializer<PackagedProductDefinition.Packaging> {
  internal val surrogateSerializer by lazy { PackagedProductDefinitionPackagingSurrogate.serializer() }

  /**
   * Exposes the surrogate layout under the serial name Packaging. It is computed once, on first
   * access.
   */
  override val descriptor by lazy { SerialDescriptor("Packaging", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Packaging =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Only the surrogate built by fromModel is passed to the encoder.
   */
  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Packaging) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackagingSurrogate.fromModel(value))
  }
}
