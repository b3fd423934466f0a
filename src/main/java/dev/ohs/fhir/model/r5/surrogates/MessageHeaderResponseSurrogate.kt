/*
 * Converts a FHIR R5 MessageHeader response between its serialized form and the model type. The
 * surrogate stores the response code as a plain string plus a separate _code Element. toModel
 * joins the two back into an Enumeration, and fromModel splits it apart again. fromModel also
 * turns empty extension lists into null, the reverse of orEmpty in toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderResponseSurrogate(
    val id: String? = null,
    val extension: List<Extension>? = null,
    val modifierExtension: List<Extension>? = null,
    val identifier: Identifier,
    val code: String? = null,
    val _code: Element? = null,
    val details: Reference? = null,
) {
  /**
   * code must be present: the !! throws a NullPointerException when it is null, before fromCode
   * runs.
   */
  fun toModel() =
      MessageHeader.Response(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          identifier = identifier,
          code = Enumeration.of(MessageHeader.ResponseType.fromCode(code!!), _code),
          details = details,
      )

  companion object {
    // code becomes null when the enumeration holds no value, while its element data still goes
    // into _code through toElement.
    fun fromModel(model: MessageHeader.Response) =
        MessageHeaderResponseSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            identifier = model.identifier,
            code = model.code.value?.code,
            _code = model.code.toElement(),
            details = model.details,
        )
  }
}
