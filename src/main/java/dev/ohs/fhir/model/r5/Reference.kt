package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * A reference from one resource to another.
 *
 * References may be made directly to a resource or to a resource element.
 */
@Serializable(with = ReferenceSerializer::class)
data class Reference(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  /**
   * A reference to a location at which the other resource is found. The reference may a
   * relative reference, in which case it is relative to the service base URL, or an absolute URL that resolves to the location where the resource is found.
   * The reference may be version specific or not. If the reference is not to a FHIR RESTful server, then it may be any
   * time of URI, but it must resolve to HTTP URLs, and have the content available as Resources using standard HTTP
   * request/responses (auth, etc. included).
   * This is address of the resource raw data when its resolved in response to a search request or a document, or
   * it's in a bundle as an entry, etc.
   */
  val reference: String? = null,
  /**
   * The expected type of the target of the reference. If both Reference.type and
   * Reference.reference are populated and Reference.reference is a FHIR URL, both SHALL be consistent.
   * The format can be  "[Type]" or "[uri]" ([uri] is a reference to a Structure Definition).
   */
  val type: Uri? = null,
  /**
   * An identifier for the target resource.  This is used when there is no way to reference the other resource
   * directly, either because the entity it represents is not available through a FHIR server, or because there is no way for
   * the author of the resource to convert a known identifier to an actual location.  There is no
   * requirement that a Reference.identifier point to something that is actually exposed as a FHIR instance, but it
   * SHALL point to a business concept that would be expected to be exposed as a FHIR instance, and that instance would
   * need to be of a FHIR resource type allowed by the reference.
   */
  val identifier: Identifier? = null,
  /**
   * Plain text narrative that identifies the resource in addition to the resource reference.
   */
  val display: String? = null,
) : DataType() {

  /**
   * Empty, so extension functions can be attached here.
   */
  companion object

  fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    // String here is this package's String type, not kotlin.String, which id names in full. That
    // is why reference and display have toBuilder.
    builder.reference = reference?.toBuilder()
    builder.type = type?.toBuilder()
    builder.identifier = identifier?.toBuilder()
    builder.display = display?.toBuilder()
    return builder
  }

  /**
   * The class is open, but build only carries over the fields declared here.
   */
  open class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * String.Builder belongs to this package's String type. A builder left null gives a null
     * field.
     */
    var reference: String.Builder? = null
    var type: Uri.Builder? = null
    var identifier: Identifier.Builder? = null
    var display: String.Builder? = null
    /**
     * Nothing checks that type agrees with reference, and none of reference, identifier or display
     * is required. An empty builder yields a Reference with every field null.
     */
    fun build(): Reference = Reference(
        id = id,
        extension = extension.map{ it.build() },
        reference = reference?.build(),
        type = type?.build(),
        identifier = identifier?.build(),
        display = display?.build(),
      )
  }
}
