package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [MessageDefinition.AllowedResponse], holding primitive values and their
 * extension elements separately.
 */
@Serializable
@Suppress("RedundantNullableReturnType", "RedundantVisibilityModifier")
public data
/**
 * Each underscore field carries the element part of the primitive with the same name, following
 * the FHIR JSON convention of pairing "message" with "_message". Both halves are needed to rebuild
 * a Canonical or Markdown.
 */
class MessageDefinitionAllowedResponseSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  /** Reference of allowed response message.*/
  public var message: String? = null,
  /**  Extensions for message*/
  public var _message: Element? = null,
  /** Content of situation*/
  public var situation: String? = null,
  /**  Extensions for situation*/
  public var _situation: Element? = null,
) {
  /** Converts this MessageDefinitionAllowedResponseSurrogate to an instance MessageDefinition.AllowedResponse. */
  public fun toModel(): MessageDefinition.AllowedResponse {
    // Null extension lists become empty lists. A message is required: if Canonical.of yields null,
    // the !! throws NullPointerException. situation stays nullable.
    return MessageDefinition.AllowedResponse(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      message = Canonical.of(value = this.message, element = this._message)!!,
      situation = Markdown.of(value = this.situation, element = this._situation)
    )
  }

  /** Companion object for converting an instance of [MessageDefinition.AllowedResponse] to an instance of [MessageDefinitionAllowedResponseSurrogate]. */
  public companion object {
    /** Returns an new instance of MessageDefinitionAllowedResponseSurrogate with the specified [model] attributes. */
    public fun fromModel(model: MessageDefinition.AllowedResponse): MessageDefinitionAllowedResponseSurrogate {
      // Empty extension lists are stored as null; toModel turns them back into empty lists, so a
      // round trip keeps them.
      return MessageDefinitionAllowedResponseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        message = model.message.value,
        _message = model.message.toElement(),
        situation = model.situation?.value,
        _situation = model.situation?.toElement()
      )
    }
  }
}
