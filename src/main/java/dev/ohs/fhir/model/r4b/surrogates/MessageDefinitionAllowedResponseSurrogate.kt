/*
 * Converts a MessageDefinition.AllowedResponse to and from a flat serializable form, where each
 * primitive is split into a raw value field and an underscore-prefixed Element field; toModel
 * rebuilds the model and the companion's fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.MessageDefinition
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MessageDefinitionAllowedResponseSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var message: String? = null,
  public var _message: Element? = null,
  public var situation: String? = null,
  public var _situation: Element? = null,
) {
  /**
   * Absent extension lists become empty lists. The message is required, so the non-null assertion
   * throws if Canonical.of returns null, while situation may stay null.
   */
  public fun toModel(): MessageDefinition.AllowedResponse =
    MessageDefinition.AllowedResponse(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      message = Canonical.of(this.message, this._message)!!,
      situation = Markdown.of(this.situation, this._situation),
    )

  public companion object {
    // Empty extension lists are written as null, which toModel turns back into empty lists. A
    // missing situation leaves both situation fields null.
    public fun fromModel(model: MessageDefinition.AllowedResponse):
        MessageDefinitionAllowedResponseSurrogate = MessageDefinitionAllowedResponseSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      message = model.message.value,
      _message = model.message.toElement(),
      situation = model.situation?.value,
      _situation = model.situation?.toElement(),
    )
  }
}
