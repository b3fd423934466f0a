/*
 * Converts CapabilityStatement.Implementation to and from
 * CapabilityStatementImplementationSurrogate and delegates all encoding and decoding to that
 * surrogate's serializer. Changes to the wire shape are made in the surrogate and its conversions,
 * not here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementImplementationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementImplementationSerializer : KSerializer<CapabilityStatement.Implementation> {
  internal val surrogateSerializer by lazy { CapabilityStatementImplementationSurrogate.serializer() }

  /**
   * The serial name "Implementation" over the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Implementation", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder; the result always comes from the surrogate's toModel.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Implementation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Implementation) {
    surrogateSerializer.serialize(encoder, CapabilityStatementImplementationSurrogate.fromModel(value))
  }
}
