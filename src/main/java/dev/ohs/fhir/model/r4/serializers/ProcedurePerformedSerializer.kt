/*
 * Handles Procedure.Performed with ProcedurePerformedSurrogate as its wire form. The decoder and
 * encoder go straight to the surrogate's generated serializer, with no JSON check and no
 * flattening of properties here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.surrogates.ProcedurePerformedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedurePerformedSerializer : KSerializer<Procedure.Performed> {
  internal val surrogateSerializer: KSerializer<ProcedurePerformedSurrogate> by lazy {
    ProcedurePerformedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Performed", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Procedure.Performed {
    // Reads the surrogate from the decoder's current position, then converts it to the model type
    // with toModel.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.Performed) {
    val surrogate = ProcedurePerformedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
