/*
 * Serializes Task.Input to and from JSON via TaskInputSurrogate. deserialize decodes the raw JSON
 * object, removes resourceType, reshapes it with FhirJsonTransformer.unflatten for the value
 * property, and decodes the surrogate. serialize encodes the surrogate from fromModel to a
 * JsonObject and writes the result of FhirJsonTransformer.flatten.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.Task
import dev.ohs.fhir.model.r4b.surrogates.TaskInputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object TaskInputSerializer : KSerializer<Task.Input> {
  internal val surrogateSerializer: KSerializer<TaskInputSurrogate> by lazy { TaskInputSurrogate.serializer() }

  private val multiChoiceProperties = listOf("value")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Input", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Task.Input {
    // Other formats are rejected with IllegalStateException before anything is read.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // Decoding through decoder.json applies the caller's Json configuration to the reshaped tree.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: Task.Input) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = TaskInputSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // Emits the flattened object as one element instead of encoding it field by field.
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
