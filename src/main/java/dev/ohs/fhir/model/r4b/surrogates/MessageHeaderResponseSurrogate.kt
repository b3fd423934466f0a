/*
 * Converts a message header response between its model form and a flat serializable form, where
 * each primitive field is split into a raw value and an underscore-prefixed Element. fromModel
 * builds the flat form for encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MessageHeaderResponseSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: String? = null,
  var _identifier: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var details: Reference? = null,
) {
  /**
   * Null extension lists become empty lists. The !! on Id.of and on code makes conversion throw
   * when the identifier or code is absent, so both are required here.
   */
  fun toModel() =
    MessageHeader.Response(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = Id.of(identifier, _identifier)!!,
      code = Enumeration.of(MessageHeader.ResponseType.fromCode(code!!), _code),
      details = details,
    )

  companion object {
    // Empty extension lists map to null, the reverse of toModel, so a round trip keeps them empty.
    fun fromModel(model: MessageHeader.Response) =
      MessageHeaderResponseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.value,
        _identifier = model.identifier.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        details = model.details,
      )
  }
}
