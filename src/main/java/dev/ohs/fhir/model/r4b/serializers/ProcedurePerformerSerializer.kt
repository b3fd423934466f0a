/*
 * Converts Procedure.Performer through ProcedurePerformerSurrogate. The surrogate serializer reads
 * or writes the data, toModel builds the model after a read, and fromModel builds the surrogate
 * before a write.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.surrogates.ProcedurePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedurePerformerSerializer : KSerializer<Procedure.Performer> {
  internal val surrogateSerializer: KSerializer<ProcedurePerformerSurrogate> by lazy { ProcedurePerformerSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor with the serial name "Performer".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * Exceptions from the surrogate decode or from toModel propagate to the caller.
   */
  override fun deserialize(decoder: Decoder): Procedure.Performer = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Procedure.Performer) {
    surrogateSerializer.serialize(encoder, ProcedurePerformerSurrogate.fromModel(value))
  }
}
