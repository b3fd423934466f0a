/*
 * Converts a MessageHeader.Response to and from a flat serializable form in which each primitive's
 * value and its Element data sit in separate fields (identifier/_identifier, code/_code).
 * fromModel builds the surrogate for encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Ensure the following properties are present: [identifier], [code]
 */
@Serializable
internal data class MessageHeaderResponseSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: String? = null,
  var _identifier: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var details: Reference? = null,
) {
  companion object {
    /**
     * Empty extension lists become null so the fields can be left out, and code stores only the
     * enum's code string.
     */
    fun fromModel(model: MessageHeader.Response): MessageHeaderResponseSurrogate {
      return MessageHeaderResponseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.value?.let { model.identifier.value },
        _identifier = model.identifier.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        details = model.details,
      )
    }
  }

  /**
   * Empty lists come back for absent extensions, and a null code or a null result from Id.of
   * throws NullPointerException via !!.
   */
  fun toModel(): MessageHeader.Response {
    return MessageHeader.Response(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = Id.of(this.identifier, this._identifier)!!,
      code = Enumeration.of(
        MessageHeader.ResponseType.fromCode(this.code!!),
        this._code,
      ),
      details = this.details,
    )
  }
}
