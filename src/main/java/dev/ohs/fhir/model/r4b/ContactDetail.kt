/*
 * Holds a name and a list of contact points as an immutable value, paired with a mutable Builder.
 * toBuilder turns each nested value into its own builder and build turns each back, so a copy can
 * be edited and rebuilt while the original stays unchanged. The id stays a plain kotlin.String.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Contact information. */
@Serializable(with = ContactDetailSerializer::class)
data class ContactDetail(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val name: String? = null,
  val telecom: List<ContactPoint> = emptyList(),
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.name = name?.toBuilder()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var name: String.Builder? = null
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    open fun build(): ContactDetail = ContactDetail(
      id = id,
      extension = extension.map { it.build() },
      name = name?.build(),
      telecom = telecom.map { it.build() },
    )
  }
}
