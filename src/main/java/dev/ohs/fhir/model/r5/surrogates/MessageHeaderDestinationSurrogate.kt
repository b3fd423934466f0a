/*
 * Holds a flat, serializable mirror of MessageHeader.Destination and converts it to and from the
 * model. The FHIR primitive name is split into its plain value in name and its element part in the
 * sibling _name field. toModel joins the two, and fromModel splits them. Empty extension lists
 * become null going out, and null becomes empty coming in, so an absent list and an empty one both
 * read back as empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderDestinationEndpointSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MessageHeaderDestinationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MessageHeaderDestinationEndpointSerializer::class)
  public var endpoint: MessageHeader.Destination.Endpoint? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var target: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var receiver: Reference? = null,
) {
  /**
   * Passes name and _name together to String.of, reversing the split that fromModel makes.
   */
  public fun toModel(): MessageHeader.Destination = MessageHeader.Destination(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    endpoint = endpoint,
    name = dev.ohs.fhir.model.r5.String.of(name, _name),
    target = target,
    receiver = receiver,
  )

  public companion object {
    // A null model name leaves both name and _name null. For example, an emptyList() extension
    // becomes null here, and toModel turns it back into emptyList().
    public fun fromModel(model: MessageHeader.Destination): MessageHeaderDestinationSurrogate =
        MessageHeaderDestinationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      endpoint = model.endpoint,
      name = model.name?.value,
      _name = model.name?.toElement(),
      target = model.target,
      receiver = model.receiver,
    )
  }
}
