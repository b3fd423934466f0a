/*
 * Reads and writes NamingSystem through NamingSystemSurrogate. The surrogate's generated
 * serializer handles the format, and this object only converts between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NamingSystem
import dev.ohs.fhir.model.r4b.surrogates.NamingSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamingSystemSerializer : KSerializer<NamingSystem> {
  internal val surrogateSerializer: KSerializer<NamingSystemSurrogate> by lazy { NamingSystemSurrogate.serializer() }

  /**
   * Renamed to "NamingSystem", with the surrogate's elements intact.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("NamingSystem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NamingSystem = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NamingSystem) {
    // Conversion happens first, then encoding, so the encoder sees exactly one surrogate value per
    // call.
    surrogateSerializer.serialize(encoder, NamingSystemSurrogate.fromModel(value))
  }
}
