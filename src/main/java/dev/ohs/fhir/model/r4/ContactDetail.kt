/*
 * Holds a name and a list of contact points as an immutable data class, with a mutable Builder for
 * making changes. toBuilder turns every nested part into its own builder, the caller edits the
 * fields, and build converts each one back. Serialization goes through ContactDetailSerializer,
 * which the annotation names in place of generated code.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Specifies contact information for a person or organization.
 */
@Serializable(with = ContactDetailSerializer::class)
public data class ContactDetail(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val name: String? = null,
  public val telecom: List<ContactPoint> = emptyList(),
) : Element() {
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@ContactDetail.id
      extension = this@ContactDetail.extension.map { it.toBuilder() }.toMutableList()
      name = this@ContactDetail.name?.toBuilder()
      telecom = this@ContactDetail.telecom.map { it.toBuilder() }.toMutableList()
    }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * name uses this package's String type, the one with a Builder, so id has to spell out
     * kotlin.String to get a plain string.
     */
    public var name: String.Builder? = null

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public fun build(): ContactDetail =
      ContactDetail(
        id = id,
        extension = extension.map { it.build() },
        name = name?.build(),
        telecom = telecom.map { it.build() },
      )
  }
}
