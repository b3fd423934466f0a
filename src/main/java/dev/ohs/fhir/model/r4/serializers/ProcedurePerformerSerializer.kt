/*
 * Encodes and decodes Procedure.Performer by delegating to ProcedurePerformerSurrogate's generated
 * serializer, converting with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.surrogates.ProcedurePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedurePerformerSerializer : KSerializer<Procedure.Performer> {
  /**
   * Lazy, so the generated serializer is obtained once, on first access by descriptor, serialize
   * or deserialize.
   */
  internal val surrogateSerializer: KSerializer<ProcedurePerformerSurrogate> by lazy {
    ProcedurePerformerSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Performer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Procedure.Performer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.Performer) {
    // The same encoder is reused, so the surrogate is written in the caller's format.
    val surrogate = ProcedurePerformerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
