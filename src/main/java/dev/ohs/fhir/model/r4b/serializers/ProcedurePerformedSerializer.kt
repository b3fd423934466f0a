/*
 * Serializes Procedure.Performed by delegating to ProcedurePerformedSurrogate. The conversions
 * toModel and fromModel sit on either side of the surrogate's own serializer. No JSON-only check
 * is done here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.surrogates.ProcedurePerformedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedurePerformedSerializer : KSerializer<Procedure.Performed> {
  internal val surrogateSerializer: KSerializer<ProcedurePerformedSurrogate> by lazy { ProcedurePerformedSurrogate.serializer() }

  /**
   * The descriptor carries the surrogate's structure under the name "Performed".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performed", surrogateSerializer.descriptor) }

  /**
   * Any decode error surfaces from the surrogate serializer without being caught.
   */
  override fun deserialize(decoder: Decoder): Procedure.Performed = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Procedure.Performed) {
    surrogateSerializer.serialize(encoder, ProcedurePerformedSurrogate.fromModel(value))
  }
}
