/*
 * Converts Procedure.Performer to ProcedurePerformerSurrogate and back, letting the surrogate's
 * serializer handle the format. Serialize and deserialize mirror each other around fromModel and
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.surrogates.ProcedurePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedurePerformerSerializer : KSerializer<Procedure.Performer> {
  internal val surrogateSerializer by lazy { ProcedurePerformerSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Procedure.Performer {
    // The surrogate is decoded completely first, and only then does toModel build the Performer
    // from it.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.Performer) {
    return surrogateSerializer.serialize(encoder, ProcedurePerformerSurrogate.fromModel(value))
  }
}
