/*
 * Converts CapabilityStatement.Messaging to and from a flat serializable form. Each primitive is
 * split into a plain value field and an underscore-prefixed Element field that carries its id and
 * extensions. Lists use nullable fields here and non-null lists in the model. fromModel builds
 * this form for encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementMessagingEndpointSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementMessagingSupportedMessageSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The list element types are annotated with their own serializers, so nested endpoints, supported
 * messages and extensions are encoded by those serializers.
 */
@Serializable
public data class CapabilityStatementMessagingSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var endpoint:
    List<@Serializable(with = CapabilityStatementMessagingEndpointSerializer::class)
    CapabilityStatement.Messaging.Endpoint>? =
    null,
  public var reliableCache: Int? = null,
  public var _reliableCache: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
  public var supportedMessage:
    List<@Serializable(with = CapabilityStatementMessagingSupportedMessageSerializer::class)
    CapabilityStatement.Messaging.SupportedMessage>? =
    null,
) {
  /**
   * Null lists become empty lists. UnsignedInt.of and Markdown.of merge each value with its
   * underscore Element, so reliableCache 5 plus its Element gives one UnsignedInt.
   */
  public fun toModel(): CapabilityStatement.Messaging =
    CapabilityStatement.Messaging(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      endpoint = this.endpoint ?: listOf(),
      reliableCache = UnsignedInt.of(reliableCache, _reliableCache),
      documentation = Markdown.of(documentation, _documentation),
      supportedMessage = this.supportedMessage ?: listOf(),
    )

  public companion object {
    // ifEmpty turns an empty list into null, so an empty list comes back through toModel as an
    // empty list.
    public fun fromModel(model: CapabilityStatement.Messaging): CapabilityStatementMessagingSurrogate =
      CapabilityStatementMessagingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        endpoint = model.endpoint.ifEmpty { null },
        reliableCache = model.reliableCache?.value,
        _reliableCache = model.reliableCache?.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        supportedMessage = model.supportedMessage.ifEmpty { null },
      )
  }
}
