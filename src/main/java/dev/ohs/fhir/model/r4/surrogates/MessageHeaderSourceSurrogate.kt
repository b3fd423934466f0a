/*
 * Converts the R4 MessageHeader.Source model to and from a flat serializable shape in which each
 * primitive is split into a raw value field and an underscore-prefixed Element companion.
 * fromModel splits each primitive with value and toElement, and toModel rejoins each pair through
 * that type's of factory.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderSourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var software: String? = null,
  var _software: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var contact: @Serializable(with = ContactPointSerializer::class) ContactPoint? = null,
  var endpoint: String? = null,
  var _endpoint: Element? = null,
) {

  /**
   * Null extension lists become empty lists here, reversing fromModel, which stores empty lists as
   * null.
   */
  fun toModel(): MessageHeader.Source {
    return MessageHeader.Source(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      software = dev.ohs.fhir.model.r4.String.of(software, _software),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      contact = contact,
      endpoint = Url.of(endpoint, _endpoint)!!,
    )
  }

  companion object {
    /**
     * The endpoint is read without safe calls, while name, software and version become null pairs
     * when absent.
     */
    fun fromModel(model: MessageHeader.Source): MessageHeaderSourceSurrogate {
      return MessageHeaderSourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
}
