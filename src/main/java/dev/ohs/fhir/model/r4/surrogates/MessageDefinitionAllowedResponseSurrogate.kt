/*
 * Converts a message definition's allowed response between its model class and a flat serializable
 * form. In that form each primitive is split into a value field and a separate Element field.
 * toModel rebuilds the model from those fields, and fromModel flattens a model into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.MessageDefinition
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * A surrogate of [MessageDefinition.AllowedResponse] to help with the serialization of that class.
 */
@Serializable
public data class MessageDefinitionAllowedResponseSurrogate(
  // BackboneElement
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var message: String? = null,
  public var _message: Element? = null,
  public var situation: String? = null,
  public var _situation: Element? = null,
) {

  /**
   * Missing extension lists become empty lists. The message is required, so the !! throws if
   * Canonical.of yields null for the message/_message pair. The situation stays null when
   * Markdown.of gives null.
   */
  public fun toModel(): MessageDefinition.AllowedResponse =
    MessageDefinition.AllowedResponse(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      // @Required
      message = Canonical.of(message, _message)!!,
      situation = Markdown.of(situation, _situation),
    )

  public companion object {
    // Empty extension lists are stored as null, which toModel turns back into empty lists. Each
    // primitive is split into value and toElement(). A null situation leaves both situation and
    // _situation null.
    public fun fromModel(model: MessageDefinition.AllowedResponse):
      MessageDefinitionAllowedResponseSurrogate = MessageDefinitionAllowedResponseSurrogate(
      // BackboneElement
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      // @Required
      message = model.message.value,
      _message = model.message.toElement(),
      situation = model.situation?.value,
      _situation = model.situation?.toElement(),
    )
  }
}
