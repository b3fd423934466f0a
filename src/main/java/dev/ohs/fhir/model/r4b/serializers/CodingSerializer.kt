/*
 * Reads and writes Coding through CodingSurrogate, mapping with toModel after decoding and
 * fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.surrogates.CodingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodingSerializer : KSerializer<Coding> {
  internal val surrogateSerializer: KSerializer<CodingSurrogate> by lazy { CodingSurrogate.serializer() }

  /**
   * Surrogate structure, model serial name; both this and surrogateSerializer are computed on
   * first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Coding", surrogateSerializer.descriptor) }

  /**
   * A decoding failure in the surrogate surfaces before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Coding = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coding) {
    surrogateSerializer.serialize(encoder, CodingSurrogate.fromModel(value))
  }
}
