/*
 * Gives the MessageHeader resource a flat, serializable form and converts between the two in both
 * directions. Each primitive that can carry extensions is split into a raw value plus an
 * underscore-prefixed Element, and empty lists are held as null. toModel joins each value/Element
 * pair back together with the type's of factory and turns null lists into empty ones. fromModel
 * does the reverse.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Only event and source lack defaults, so decoding input that omits either one fails. Every other
 * field is optional.
 */
@Serializable
data class MessageHeaderSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var event: MessageHeader.Event,
  var destination: List<MessageHeader.Destination>? = null,
  var sender: Reference? = null,
  var author: Reference? = null,
  var source: MessageHeader.Source,
  var responsible: Reference? = null,
  var reason: CodeableConcept? = null,
  var response: MessageHeader.Response? = null,
  var focus: List<Reference>? = null,
  var definition: String? = null,
  var _definition: Element? = null,
) {

  /**
   * Each null list becomes an empty list, so the built model never holds a null collection. For
   * example, focus = null yields an empty focus list.
   */
  fun toModel(): MessageHeader {
    return MessageHeader(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        event = event,
        destination = destination.orEmpty(),
        sender = sender,
        author = author,
        source = source,
        responsible = responsible,
        reason = reason,
        response = response,
        focus = focus.orEmpty(),
        definition = Canonical.of(definition, _definition),
    )
  }

  companion object {
    /**
     * Each empty list is stored as null, and toModel restores it as empty. A null primitive on the
     * model leaves both its value and its Element null here.
     */
    fun fromModel(model: MessageHeader): MessageHeaderSurrogate {
      return MessageHeaderSurrogate(
          id = model.id,
          meta = model.meta,
          implicitRules = model.implicitRules?.value,
          _implicitRules = model.implicitRules?.toElement(),
          language = model.language?.value,
          _language = model.language?.toElement(),
          text = model.text,
          contained = model.contained.ifEmpty { null },
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          event = model.event,
          destination = model.destination.ifEmpty { null },
          sender = model.sender,
          author = model.author,
          source = model.source,
          responsible = model.responsible,
          reason = model.reason,
          response = model.response,
          focus = model.focus.ifEmpty { null },
          definition = model.definition?.value,
          _definition = model.definition?.toElement(),
      )
    }
  }

}
