/*
 * Converts a MessageHeader.Source to and from a flat serializable form in which each primitive
 * field is split into a raw value and an underscore-prefixed Element. toModel joins each pair back
 * into a typed primitive, and fromModel splits them apart again. Lists are mapped so that an empty
 * list in the model and a null list in the surrogate stand for each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [MessageHeader.Source].
 */
@Serializable
public data class MessageHeaderSourceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var software: String? = null,
  public var _software: Element? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  @Serializable(ContactPointSerializer::class) public var contact: ContactPoint? = null,
  public var endpoint: String? = null,
  public var _endpoint: Element? = null,
) {
  /**
   * Only endpoint is required in the model, so the !! throws a NullPointerException if Url.of
   * returns null, while name, software and version may stay null.
   */
  public fun toModel(): MessageHeader.Source =
    MessageHeader.Source(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name),
      software = dev.ohs.fhir.model.r4b.String.of(this.software, this._software),
      version = dev.ohs.fhir.model.r4b.String.of(this.version, this._version),
      contact = this.contact,
      endpoint = Url.of(this.endpoint, this._endpoint)!!,
    )

  public companion object {
    // Optional primitives use safe calls, so an absent name gives null for both name and _name.
    // The required endpoint is read directly.
    public fun fromModel(model: MessageHeader.Source): MessageHeaderSourceSurrogate =
      MessageHeaderSourceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        software = model.software?.value,
        _software = model.software?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        contact = model.contact,
        endpoint = model.endpoint.value,
        _endpoint = model.endpoint.toElement(),
      )
  }
}
