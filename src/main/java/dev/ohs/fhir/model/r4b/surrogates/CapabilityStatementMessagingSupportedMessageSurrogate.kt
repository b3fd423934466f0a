/*
 * Converts a message-support entry between the domain model and a flat serializable form that
 * stores each primitive's value and, in an underscore-prefixed field, its element data. fromModel
 * turns empty extension lists into null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementMessagingSupportedMessageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null
) {
  public companion object {
    public fun fromModel(
      model: CapabilityStatement.Messaging.SupportedMessage
    ): CapabilityStatementMessagingSupportedMessageSurrogate {
      // The mode is split into its code string and its element part. The definition's value and
      // its element part are likewise stored separately, so both survive a round trip.
      return CapabilityStatementMessagingSupportedMessageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        definition = model.definition.value,
        _definition = model.definition.toElement()
      )
    }
  }

  /**
   * Throws if mode is null, because of the non-null assertion, or if Canonical.of returns null for
   * the definition pair.
   */
  public fun toModel(): CapabilityStatement.Messaging.SupportedMessage {
    return CapabilityStatement.Messaging.SupportedMessage(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      mode =
        Enumeration.of(CapabilityStatement.EventCapabilityMode.fromCode(mode!!), _mode),
      definition = Canonical.of(definition, _definition)!!
    )
  }
}
