/*
 * Converts a capability statement's supported-message entry between the domain model and a flat
 * serializable form. In the flat form, each primitive (mode, definition) travels as a plain string
 * plus a separate Element. toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field holds the Element half of the primitive with the same name; the value half
 * is the plain string beside it.
 */
@Serializable
public data class CapabilityStatementMessagingSupportedMessageSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var mode: String? = null,
  public var _mode: Element? = null,
  public var definition: String? = null,
  public var _definition: Element? = null,
) {
  /**
   * Throws a NullPointerException when mode is null or when Canonical.of yields null for
   * definition, so both are required on input.
   */
  public fun toModel(): CapabilityStatement.Messaging.SupportedMessage {
    return CapabilityStatement.Messaging.SupportedMessage(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      mode = Enumeration.of(CapabilityStatement.EventCapabilityMode.fromCode(mode!!),
          _mode),
      definition = Canonical.of(definition, _definition)!!,
    )
  }

  public companion object {
    /**
     * Empty extension lists become null here, mirroring the emptyList() defaults in toModel, so a
     * round trip keeps them empty.
     */
    public fun fromModel(model: CapabilityStatement.Messaging.SupportedMessage):
        CapabilityStatementMessagingSupportedMessageSurrogate =
        CapabilityStatementMessagingSupportedMessageSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      mode = model.mode.value?.code,
      _mode = model.mode.toElement(),
      definition = model.definition.value,
      _definition = model.definition.toElement(),
    )
  }
}
